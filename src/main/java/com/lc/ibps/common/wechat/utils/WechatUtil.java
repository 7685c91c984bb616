/*
 * Talks to WeChat work over HTTP. sendMessage turns a Wechat object into JSON and POSTs it with an
 * access_token query parameter. getToken supplies that token from the J2Cache region
 * "ibps.context" or, when the cache has none, fetches it with a GET request using a corp id and
 * secret. A blank URL, token, corp id or secret falls back to its wechat.* application property.
 * Failures inside either method's HTTP try block are logged, not thrown.
 */
package com.lc.ibps.common.wechat.utils;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.MapUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.utils.J2CacheUtil;
import com.lc.ibps.common.wechat.model.Wechat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.oschina.j2cache.CacheChannel;
import net.oschina.j2cache.CacheObject;

import org.apache.http.Consts;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 企业微信消息发送工具类
 * 
 */
public class WechatUtil {
	
	private final static Logger logger = LoggerFactory.getLogger(WechatUtil.class);

	public static void sendMessage(Wechat wechat,String sendMessageUrl,String token){
		// A null wechat returns before any property lookup or request.
		if(wechat==null){
			return;
		}
		sendMessageUrl = StringUtil.isBlank(sendMessageUrl)?AppUtil.getProperty("wechat.sendMessage"):sendMessageUrl;
		Map<String, Object> jsonObject = JacksonUtil.toMap(wechat);
	    CloseableHttpClient httpclient = null;
	    CloseableHttpResponse httpresponse = null;
		try {
			// This check sits inside the try, so its BaseException is caught and logged like any
			// other failure and never reaches the caller.
			if(StringUtil.isEmpty(wechat.getText().getContent())){
				throw new BaseException(StateEnum.ILLEGAL_WECHAT_TEXT_CONTENT_NULL.getCode(), StateEnum.ILLEGAL_WECHAT_TEXT_CONTENT_NULL.getText());
			}
			//发送消息
			httpclient = HttpClients.createDefault();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// A blank token calls getToken with three empty strings, which makes getToken read
			// URL, corp id and secret from properties.
			params.add(new BasicNameValuePair("access_token", StringUtil.isBlank(token)?getToken("","",""):token));
			// The token is form-encoded in UTF-8 into the query string, giving for example
			// sendMessageUrl + "?access_token=abc"; the message itself is the JSON body with
			// content type text/json.
			HttpPost httpPost = new HttpPost(sendMessageUrl+"?"+EntityUtils.toString(new UrlEncodedFormEntity(params, Consts.UTF_8)));
			StringEntity stringentity = new StringEntity(JacksonUtil.toJsonString(jsonObject),ContentType.create("text/json", "UTF-8"));
			httpPost.setEntity(stringentity);
			httpresponse = httpclient.execute(httpPost);
		} catch (Exception e) {
			logger.error("send wechat message failed:",e);
		}finally {
			// Close errors are ignored, so the finally block never throws over an already logged
			// failure.
			try {
				if (httpclient != null) {
					httpclient.close();
				}
				if (httpresponse != null) {
					httpresponse.close();
				}
			} catch (IOException e) {
			}
		}
		
		
	}

	public static String getToken(String getTokenUrl,String corpid,String corpsecret){
		String response = null;
		//查看远程缓存中是否含有accessToken
		CacheChannel cache = J2CacheUtil.getChannel();
		// The cache is read before any argument is used, and the key is fixed. While a token is
		// cached, every caller gets it whatever URL, corp id or secret is passed.
		String cacheKey = "current.user:wechat_access_token";
		CacheObject cacheObject = cache.get("ibps.context", cacheKey);
		String cacheAccessToken = (String)cacheObject.getValue();
		if(StringUtil.isNotBlank(cacheAccessToken)){
			return cacheAccessToken;
		}
		
		// Each blank argument falls back to its own property independently of the others.
		getTokenUrl = StringUtil.isBlank(getTokenUrl)?AppUtil.getProperty("wechat.getToken"):getTokenUrl;
		corpid = StringUtil.isBlank(corpid)?AppUtil.getProperty("wechat.corpid"):corpid;
		corpsecret = StringUtil.isBlank(corpsecret)?AppUtil.getProperty("wechat.corpsecret"):corpsecret;
		CloseableHttpClient httpclient = null;
		CloseableHttpResponse httpresponse = null;
	    try{
			httpclient = HttpClients.createDefault();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("corpid", corpid));
			params.add(new BasicNameValuePair("corpsecret", corpsecret));
			// The query becomes corpid=...&corpsecret=..., form-encoded so that special characters
			// in the secret are escaped.
			HttpGet httpget = new HttpGet(getTokenUrl+"?"+EntityUtils.toString(new UrlEncodedFormEntity(params, Consts.UTF_8)));
            httpresponse= httpclient.execute(httpget);
            response = EntityUtils.toString(httpresponse.getEntity());
            Map<String, Object> json = JacksonUtil.toMap(response);
            // The fetched token is stored under the same key, so later calls reuse it without a
            // request. An answer without a token is not cached, and "" is returned.
            String access_token = (String)MapUtil.get(json, "access_token");
            
			if(StringUtil.isNotBlank(access_token)){
				// 把accessToken放到远程缓存中
				cache.set("ibps.context", cacheKey, access_token);
				return access_token;
			}
		} catch (Exception e) {
			logger.error("get wechat access_token failed:",e);
		}finally {
			try {
				if (httpclient != null) {
					httpclient.close();
				}
				if (httpresponse != null) {
					httpresponse.close();
				}
			} catch (IOException e) {
			}
		}
		// Reached when the request failed or the answer had no token. sendMessage then sends with
		// an empty access_token.
		return "";
	}
}
