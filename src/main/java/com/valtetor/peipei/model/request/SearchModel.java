/*
 * Sends a search request and returns the result together with caller context saved at send time.
 * sendSearch copies the cache, the cache flag, the search type, the keyword, the offset and the
 * limit into fields, and both callbacks pass them back unchanged. This lets the listener match a
 * reply to its page and cache entry. A second search on the same instance overwrites this context.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.FingerGuessQueryReply;
import com.valtetor.peipei.net.protocol.FingerGuessing;
import com.valtetor.peipei.protocol.message.data.SearchRequest;
import com.valtetor.peipei.storage.db.entity.SearchCache;

import java.math.BigInteger;

public class SearchModel extends ProtocolRequest implements ResponseHandler {
    public interface SearchResultListener{
        void onSearchResult(int responseCode, int type, boolean useCache, SearchCache cache, FingerGuessing result, String keyword, int offset, int limit);
    }
    private SearchResultListener listener = null;
    private boolean useCache = false;
    private SearchCache cache;
    private String keyword;
    private int offset;
    private int limit;
    private int searchType = 0;
    
    /**
     * Several parameters come in pairs: offset and offset1, searchText and keyword. The request
     * sends type, searchType, searchText, offset, searchCount and limit, while offset1, keyword,
     * cache and useCache are only echoed back. For offset 20, searchCount 1, offset1 2 and limit
     * 10, the request carries start 20, sort 1 and limit 10, and the listener later sees offset 2
     * and limit 10.
     */
    public void sendSearch(byte[] key, int sequence, int type, int searchType, int offset, int searchCount, String searchText, SearchResultListener listener, SearchCache cache, boolean useCache, String keyword, int offset1, int limit) {
        Envelope envelope = createRequest(key, sequence);
        SearchRequest request = new SearchRequest();
        request.uid = BigInteger.valueOf(type);
        request.type = BigInteger.valueOf(searchType);
        request.keyword = searchText.getBytes();
        request.start = BigInteger.valueOf(offset);
        request.sort = BigInteger.valueOf(searchCount);
        request.limit = BigInteger.valueOf(limit);
        Command command = new Command();
        command.flag = -2147455205;
        command.searchRequest = request;
        EnvelopeBody body = new EnvelopeBody();
        body.tag = -2147455648;
        body.payload = command;
        envelope.body = body;
        
        byte[] data = serialize(envelope);
        NetTask task = new NetTask(data, this, false);
        this.listener = listener;
        this.cache = cache;
        this.useCache = useCache;
        this.searchType = searchType;
        this.keyword = keyword;
        this.offset = offset1;
        this.limit=limit;
        NetManager.getInstance().enqueue(task);
    }

    @Override
    public void onCode(int errorCode) {
        if (listener != null) {
            listener.onSearchResult(errorCode,searchType,useCache,cache, null, keyword, offset, limit);
        }

    }

    @Override
    public void onData(byte[] result) {
        Envelope response = (Envelope) deserialize(result);
        Command body = response.body.payload;
        if (listener != null) {
            FingerGuessQueryReply queryReply = body.searchResult;
            // Unlike the other envelope models, this callback has no isSessionValid check, so
            // every decoded reply reaches the listener with its retcode.
            listener.onSearchResult(queryReply.retcode.intValue(), searchType,useCache,cache, queryReply.fingerGuessing, keyword, offset, limit);
        } 
    }

}
