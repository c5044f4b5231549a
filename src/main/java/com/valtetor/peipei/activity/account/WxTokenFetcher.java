/*
 * Exchanges the WeChat authorization code held in BAApplication.wxAuthCode for an access token and
 * open id on a background thread, with an HTTPS GET to the WeChat OAuth endpoint. Results are
 * written straight into fields of the given LoginActivity. Success is signalled by message 5456 on
 * its messageHandler, and every other outcome ends in onObjectError(-1, null).
 */
package com.valtetor.peipei.activity.account;

import com.valtetor.peipei.activity.BAApplication;

import java.io.IOException;
import java.util.LinkedList;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/***
 * 获取微信access_token的线程
 */
class WxTokenFetcher extends Thread {
    final LoginActivity loginActivity;

    WxTokenFetcher(LoginActivity paramLoginActivity) {
        loginActivity = paramLoginActivity;
    }

    @Override
    public void run() {
        LinkedList<BasicNameValuePair> list = new LinkedList<BasicNameValuePair>();
        list.add(new BasicNameValuePair("appid", "YOUR_WX_APP_ID"));
        list.add(new BasicNameValuePair("secret", "YOUR_WX_APP_SECRET"));
        list.add(new BasicNameValuePair("code", BAApplication.wxAuthCode));
        list.add(new BasicNameValuePair("grant_type", "authorization_code"));
        // URLEncodedUtils.format joins the pairs as name=value with '&' and percent-encodes them
        // in UTF-8, so a code holding reserved characters stays one parameter.
        String str = "https://api.weixin.qq.com/sns/oauth2/access_token?"
                + URLEncodedUtils.format(list, "UTF-8");
        HttpGet httpGet = new HttpGet(str);
        HttpClient httpClient = new DefaultHttpClient();
        // Becomes true only after the openid is stored and the handler is messaged; the finally
        // block reads it.
        boolean signedIn = false;
        try {
            HttpResponse httpResponse = httpClient.execute(httpGet);
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                String tokenString = EntityUtils.toString(httpResponse.getEntity(), "utf-8");
                JSONObject jsonObject = new JSONObject(tokenString);
                // A reply with an access token but no openid still counts as a failure, though the
                // token is kept.
                if (jsonObject.has("access_token")) {
                    loginActivity.wxAccessToken = (String) jsonObject.get("access_token");
                }
                if (jsonObject.has("openid")) {
                    // The same openid is stored in both wxOpenId and thirdPartyId.
                    loginActivity.thirdPartyId = (loginActivity.wxOpenId = (String) jsonObject.get("openid"));
                    loginActivity.messageHandler.sendEmptyMessage(5456);
                    signedIn = true;
                }
                // Cleared after any parsed 200 reply, with or without an openid; a non-200 status
                // or an exception leaves the code as it was.
                BAApplication.wxAuthCode = "";
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            // Returning here does not skip the finally block, so onObjectError still runs.
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } catch (Exception e) {
            // Catches JSON parse errors and a ClassCastException when a field is not a string.
            e.printStackTrace();
        } finally {
            // no open id (an error, another status, a reply without it): the login is told it failed
            if (!signedIn) {
                loginActivity.onObjectError(-1, null);
            }
        }
    }
}
