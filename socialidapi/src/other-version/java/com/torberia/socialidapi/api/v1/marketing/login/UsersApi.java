/*
 * Works with login users for an account-authorized caller. show fetches a user, profile fetches
 * the user's person profile, token sends a PUT to the user's token path, and moveTo sends a PUT
 * that names a target user id. Each method verifies the authorization and builds a member URL from
 * the user id, a suffix and optional query params. It then sends through the client set by setApi.
 * show and profile both turn a field list into a comma-separated "fields" param; show uses
 * Util.join and profile uses a hand-written loop.
 */
package com.torberia.socialidapi.api.v1.marketing.login;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.SocialIdApi;
import com.torberia.socialidapi.api.authorization.AccountAuthorizable;
import com.torberia.socialidapi.api.authorization.AccountAuthorization;
import com.torberia.socialidapi.api.authorization.AccountAuthorizationStrategy;
import com.torberia.socialidapi.builders.marketing.database.PersonProfileBuilder;
import com.torberia.socialidapi.builders.marketing.login.UserBuilder;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.database.PersonProfile;
import com.torberia.socialidapi.models.marketing.login.User;
import com.torberia.socialidapi.rest.Response;
import com.torberia.socialidapi.util.Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UsersApi extends BaseApi implements AccountAuthorizable {
    private static final String sEndpoint = "/v1/marketing/login/users";

    private SocialIdApi mApi;
    private AccountAuthorization mAccountAuthorization;
    private AccountAuthorizationStrategy mAccountAuthStrategy = new AccountAuthorizationStrategy(this);

    public UsersApi() { }

    /*****
     * account authorized
     *****/
    public User show(int loginUserId, List<String> fieldList)
            throws IOException, SocialIdApiException {
        mAccountAuthStrategy.verify();

        Map<String,String> params = new HashMap<>();
        String fieldsStr = Util.join(fieldList, ',');
        // An empty join result leaves "fields" out rather than sending it with an empty value.
        if (!fieldsStr.isEmpty()) {
            params.put("fields", fieldsStr);
        }

        Response r = mApi.get(memberUrl(endpointBuilder(), null, loginUserId, params), null);
        return new UserBuilder().buildModel(r);
    }

    public PersonProfile profile(
            int loginUserId, List<String> fieldList, boolean refresh)
            throws IOException, SocialIdApiException {
        mAccountAuthStrategy.verify();

        Map<String,String> params = new HashMap<>();
        // refresh is always sent, as "true" or "false".
        params.put("refresh", String.valueOf(refresh));

        // build fields into comma-separated value list
        Iterator<String> i = null;
        // A null list leaves the iterator null, and an empty list has no first element; in either
        // case "fields" is not added.
        if (fieldList != null) {
            i = fieldList.iterator();
        }
        if (i != null && i.hasNext()) {
            StringBuilder fieldsStr = new StringBuilder();
            // first suppresses the separator before the first item, so ["name","email","phone"]
            // becomes "name,email,phone" with no leading or trailing comma.
            boolean first = true;
            // A do-while runs at least once, which the hasNext check above allows.
            do {
                if (first) {
                    first = false;
                } else {
                    fieldsStr.append(',');
                }
                fieldsStr.append(i.next());
            } while (i.hasNext());

            params.put("fields", fieldsStr.toString());
        }

        // The params map carries refresh and, if a field list was given, fields.
        Response r = mApi.get(
                memberUrl(endpointBuilder(), "/profile", loginUserId, params), null);
        return new PersonProfileBuilder().buildModel(r);
    }

    public void token(int loginUserId)
            throws IOException, SocialIdApiException {
        mAccountAuthStrategy.verify();

        // PUT with no params and no body; the response is not read.
        mApi.put(memberUrl(endpointBuilder(), "/token", loginUserId, null), null, null);
    }

    public void moveTo(int fromLoginUserId, int toLoginUserId)
            throws IOException, SocialIdApiException {
        mAccountAuthStrategy.verify();

        // The source user is the member id and the target is folded into the suffix: moving 5 to 9
        // uses id 5 with the suffix "/move_to/9".
        mApi.put(
                memberUrl(endpointBuilder(), "/move_to/"+toLoginUserId, fromLoginUserId, null), null, null);
    }

    @Override
    public void setApi(SocialIdApi api) {
        mApi = api;
    }

    /*****
     * AccountAuthorizable override
     *****/
    @Override
    public AccountAuthorization getAccountAuthorization() {
        return mAccountAuthorization;
    }

    public UsersApi setAccountAuthorization(
            AccountAuthorization accountAuthorization) {
        mAccountAuthorization = accountAuthorization;
        return this;
    }

    private StringBuilder endpointBuilder() {
        return new StringBuilder(sEndpoint);
    }
}
