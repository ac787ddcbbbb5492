/*
 * Tests the people search client against the shared stub server. One test creates two users
 * through the users API with the app token, then searches by email domain, first for all matches
 * and then for a page that skips the first. The other expects a filter on a field the stub does
 * not know to raise UnprocessableEntityException.
 */
package com.torberia.socialidapi.api.v1.marketing.database;

import static org.junit.Assert.assertEquals;

import com.torberia.socialidapi.TestServer;
import com.torberia.socialidapi.api.v2.marketing.oauth.UsersApi;
import com.torberia.socialidapi.exceptions.UnprocessableEntityException;
import com.torberia.socialidapi.models.marketing.database.PeopleSearchAttributes;
import com.torberia.socialidapi.models.marketing.database.PersonSearchResult;
import com.torberia.socialidapi.models.marketing.login.UserAttributes;

import org.junit.BeforeClass;
import org.junit.Test;

public class SearchApiTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Signed as the account, the same one the login app that creates the users is tied to.
     */
    private static SearchApi searchApi() {
        return TestServer.on(new SearchApi().setAccountAuthorization(TestServer.account()));
    }

    @Test
    public void searchThePeopleByTheirFields() throws Exception {
        // Users are created with the app token, the same way TestServer.newUser does it, but with
        // email addresses so the search can filter on them.
        UsersApi usersApi = TestServer.usersApi().setLoginAppOAuthTokenAuthorization(TestServer.appToken());
        usersApi.create(new UserAttributes().setUsername("search.one").setEmailAddress("one@search.example").setPassword("pw"));
        usersApi.create(new UserAttributes().setUsername("search.two").setEmailAddress("two@search.example").setPassword("pw"));

        // A total of 2 holds only while no other test in the JVM creates a user under this email
        // domain, since the server is shared.
        PersonSearchResult all = searchApi().search(new PeopleSearchAttributes().setFilters("email:@search.example"));
        assertEquals(2, all.getTotal());
        // The test expects results in creation order, so the first result is search.one.
        assertEquals("one@search.example", all.getResults().get(0).getEmail());
        assertEquals("search.one", all.getResults().get(0).getProfile().getDisplayName());

        // Offset 1 with limit 5 skips the first of the 2 matches, so total stays 2 while count,
        // the size of this page, is 1.
        PersonSearchResult page = searchApi().search(new PeopleSearchAttributes()
                .setFilters("email:@search.example username:search").setOffset(1).setLimit(5));
        assertEquals(2, page.getTotal());
        assertEquals(1, page.getCount());
        assertEquals("two@search.example", page.getResults().get(0).getEmail());
    }

    @Test(expected = UnprocessableEntityException.class)
    public void unknownFilterFieldIsUnprocessable() throws Exception {
        // shoe_size is not a field the stub knows, so the search is expected to be rejected rather
        // than return no results.
        searchApi().search(new PeopleSearchAttributes().setFilters("shoe_size:42"));
    }
}
