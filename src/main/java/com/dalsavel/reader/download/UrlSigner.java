/*
 * Maps a download URL to a signed URL for five fixed hosts and leaves every other URL as it is.
 * mapName checks the authority against the host list. signUrl then either cuts off an existing
 * sign parameter or appends one computed by RequestParams.sign over the sorted query. Any
 * exception during signing returns the input unchanged.
 */
package com.dalsavel.reader.download;

import android.net.Uri;
import android.text.TextUtils;

import com.km.network.RequestParams;
import com.km.util.download.naming.FileNameProvider;

import java.util.Set;
import java.util.TreeMap;

public class UrlSigner implements FileNameProvider{
    private static final String HOST_MBOOK = "mobile.example";
    private static final String HOST_UPDATE = "updates.example";
    private static final String HOST_I = "api.example";
    private static final String HOST_XIAOSHUO = "stories.example";
    private static final String HOST_IMG = "images.example";

    RequestParams signer;

    public UrlSigner(RequestParams sign) {
        this.signer = sign;
    }

    @Override
    public String mapName(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        // Empty input was already returned above, so only a non-empty URL reaches the host check.
        if (isWhitelistedHost(url)) {
            try {
                url = signUrl(url);
            } catch (Exception e) {

            }
        }

        return url;
    }

    /**
     * 判断url的host是否属于白名单.只针对该域名的url进行加签处理
     *
     * @return 是否属于白名单
     */
    private boolean isWhitelistedHost(String url) {
        // getAuthority includes any user info or port, so a host written with a port such as :8080
        // does not match the list.
        Uri uri = Uri.parse(url);
        if (uri != null) {
            String host = uri.getAuthority();
            if (HOST_XIAOSHUO.equals(host)
                    || HOST_MBOOK.equals(host)
                    || HOST_UPDATE.equals(host)
                    || HOST_I.equals(host)
                    || HOST_IMG.equals(host)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 对url进行加签处理
     *
     * @return 加签后的url
     */
    private String signUrl(String url) throws Exception {
        Uri uri = Uri.parse(url);
        if (uri != null) {
            Set<String> paramsSet = uri.getQueryParameterNames();

            // A URL with no query parameters is returned unchanged.
            if (paramsSet != null && paramsSet.size() > 0) {

                //存在sign参数, 说明带签名
                if (paramsSet.contains("sign")) {
                    // Everything from the first &sign onward is dropped, including any later
                    // parameters; when sign is the first parameter there is no &sign and the URL
                    // stays as it is.
                    int signIndex = url.indexOf("&sign");
                    if (signIndex != -1) {
                        url = url.substring(0, signIndex);
                    }
                } else {

                    // TreeMap orders keys in natural String order and empty values are left out,
                    // e.g. b=2&a=1&c= gives a=1b=2 as the string to sign.
                    TreeMap<String, String> sortedParams = new TreeMap<>();

                    for (String param : paramsSet) {
                        String value = uri.getQueryParameter(param);
                        if (!TextUtils.isEmpty(value)) {
                            sortedParams.put(param, value);
                        }
                    }

                    // If every value is empty, nothing is signed and the URL is returned as it
                    // came.
                    if (sortedParams.size() > 0) {
                        //拼接字符串 key1=value1key2=value2...
                        StringBuilder stringBuilder = new StringBuilder();
                        for (String param : sortedParams.keySet()) {
                            stringBuilder.append(param).append("=").append(sortedParams.get(param));
                        }

                        // 原始query加上计算的签名
                        String signedQuery = uri.getQuery() + "&sign=" + signer.sign(stringBuilder.toString());

                        // 重新拼接uri
                        Uri newUri = uri.buildUpon().encodedQuery(signedQuery).build();
                        // The signature goes after the full original query, empty-valued
                        // parameters included, although those were left out of the signed string.
                        if (newUri != null) {
                            url = newUri.toString();
                        }
                    }
                }
            }
        }

        return url;
    }
}
