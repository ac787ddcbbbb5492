/*
 * Looks up sign-in info using an API secret and a token instead of an account authorization. show
 * puts the secret, the token and an optional field list into query params and sends a GET to the
 * info collection. It then builds a SignInInfo from the response.
 */
package com.torberia.socialidapi.api.v1.marketing.login;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.SocialIdApi;
import com.torberia.socialidapi.builders.marketing.login.SignInInfoBuilder;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.login.SignInInfo;
import com.torberia.socialidapi.rest.Response;
import com.torberia.socialidapi.util.Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfosApi extends BaseApi {
    private static final String sEndpoint = "/v1/marketing/login/info";

    private SocialIdApi mApi;

    public InfosApi() {
        // This class creates its own client instead of taking one through setApi, so show needs no
        // setup call before use.
        mApi = new SocialIdApi();
    }

    /*****
     * not account authorized
     *****/
    public SignInInfo show(
            String apiSecret, String token, List<String> fieldList)
            throws IOException, SocialIdApiException {
        Map<String,String> params = new HashMap<>();
        // Both values go into the map even when null; no check is made here.
        params.put("api_secret", apiSecret);
        params.put("token", token);

        String fieldsStr = Util.join(fieldList, ',');
        // An empty join result leaves "fields" out entirely rather than sending it with an empty
        // value.
        if (!fieldsStr.isEmpty()) {
            params.put("fields", fieldsStr);
        }

        Response r = mApi.get(collectionUrl(endpointBuilder(), null, params), null);
        return new SignInInfoBuilder().buildModel(r);
    }

    private StringBuilder endpointBuilder() {
        return new StringBuilder(sEndpoint);
    }

}
