/*
 * Stand-in for the sign-in part of the payment library's server (init, begin session, get config,
 * user auth, user register), which can't be had and is not rebuilt. It answers in the process,
 * behind RequestManager, and accepts: result 0, a session id, a non-empty config map, a numeric
 * user id, a userDc encrypted with the session key sent at init, and the balance PayStandIn holds. A test may set nackOnce to
 * make the next user auth or register answer 32768 (session invalid). As a sign-in server does, it refuses an empty
 * account name in a log-in by name or a registration: retCode 1 with a message, the library's failure answer.
 */
package com.fentenix.service.request;

import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.protocol.request.BaseRequest;
import com.fentenix.pay.mobile.protocol.response.BaseResponse;
import com.fentenix.pay.mobile.protocol.response.BeginSessionResponse;
import com.fentenix.pay.mobile.protocol.response.ConfigResponse;
import com.fentenix.pay.mobile.protocol.response.HelpResponse;
import com.fentenix.pay.mobile.protocol.response.UserAuthResponse;
import com.fentenix.pay.mobile.protocol.response.UserRegisterResponse;

import java.util.HashMap;
import java.util.Map;

public class SignInStandIn {
	public static boolean nackOnce;
	public static int initCount;
	private static String sessionKey;
	private static int sessionCount;
	private static long nextUserId = 10001;

	static synchronized BaseResponse answer(BaseRequest request) {
		String command = request.getCommand();
		if ("init".equals(command)) {
			initCount++;
			sessionKey = request.get("key");
			HelpResponse response = new HelpResponse();
			response.initInfo = "";
			response.extraInfo = "";
			return response;
		}
		if ("beginSession".equals(command)) {
			BeginSessionResponse response = new BeginSessionResponse("S" + (++sessionCount));
			response.cfgVersion = "1";
			return response;
		}
		if ("getConfig".equals(command)) {
			Map<String, String> config = new HashMap<>();
			config.put("reg_fee_type", "");
			config.put("is_must_lead_reg", "false");
			config.put("is_push_pay_result", "false");
			config.put("is_aipay_show_confirm_dlg", "false");
			return new ConfigResponse(config);
		}
		if (nackOnce) {
			nackOnce = false;
			BaseResponse response = new BaseResponse();
			response.retCode = 32768;
			return response;
		}
		// A userDc is the user id and the name: a log-in by userDc gives the name back.
		String name = request.get("userName");
		String type = request.get("requestType");
		if ((name == null || name.isEmpty()) && !"2".equals(type) && !"4".equals(type)) {
			BaseResponse response = new BaseResponse();
			response.retCode = 1;
			response.errorCode = 1;
			response.errorMsg = "账号不能为空";
			return response;
		}
		if ("userRegister".equals(command)) {
			long userId = nextUserId++;
			return new UserRegisterResponse("" + userId, DesProxy.encrypt(userId + ":" + name, sessionKey));
		}
		UserAuthResponse response = new UserAuthResponse();
		response.startTime = System.currentTimeMillis();
		response.status = PayStandIn.getBalance();
		if ("2".equals(type)) {
			String userDc = request.get("extra");
			response.userName = userDc.substring(userDc.indexOf(':') + 1);
		} else if (!"4".equals(type)) {
			response.userName = name;
			response.userDc = DesProxy.encrypt((nextUserId++) + ":" + name, sessionKey);
		}
		return response;
	}
}
