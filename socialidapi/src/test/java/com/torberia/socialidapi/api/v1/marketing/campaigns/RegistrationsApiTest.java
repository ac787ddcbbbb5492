/*
 * Tests the campaign registrations client against the shared stub server. One test creates a user,
 * registers it for the configured campaign with one field of each registration field type, then
 * reads what the stub stored to check each value came through, the date included. The other
 * expects a campaign id the stub was not started with to raise NotFoundException.
 */
package com.torberia.socialidapi.api.v1.marketing.campaigns;

import static org.junit.Assert.assertEquals;

import com.torberia.socialidapi.TestServer;
import com.torberia.socialidapi.exceptions.NotFoundException;
import com.torberia.socialidapi.models.marketing.CampaignRegistrationAttributes;
import com.torberia.socialidapi.models.marketing.CampaignRegistrationCheckboxField;
import com.torberia.socialidapi.models.marketing.CampaignRegistrationDateField;
import com.torberia.socialidapi.models.marketing.CampaignRegistrationDropdownField;
import com.torberia.socialidapi.models.marketing.CampaignRegistrationField;
import com.torberia.socialidapi.models.marketing.CampaignRegistrationParagraphTextField;
import com.torberia.socialidapi.models.marketing.CampaignRegistrationPhoneNumberField;
import com.torberia.socialidapi.models.marketing.CampaignRegistrationSingleLineTextField;
import com.torberia.socialidapi.util.DateFormat;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import stubserver.StubApiServer;

public class RegistrationsApiTest {
    /**
     * Kept so the test can read back what the stub received, not only what the client returned.
     */
    private static StubApiServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = TestServer.start();
    }

    /**
     * Signed as the account; the campaign the stub was started with belongs to ACCOUNT_ID.
     */
    private static RegistrationsApi registrationsApi() {
        return TestServer.on(new RegistrationsApi().setAccountAuthorization(TestServer.account()));
    }

    @Test
    public void registrationCarriesEachFieldType() throws Exception {
        // A real user id is needed because the stored registration is checked for it below.
        int userId = TestServer.userId(TestServer.newUser("frances", "pw-frances"));
        // One field per registration field type, each with its own name so the stored fields can
        // be looked up by name.
        List<CampaignRegistrationField> fields = Arrays.asList(
                new CampaignRegistrationSingleLineTextField().setValue("Frances").setName("first_name"),
                new CampaignRegistrationParagraphTextField().setValue("Line one\nline two").setName("about"),
                new CampaignRegistrationDropdownField().setValue("blue").setName("colour"),
                new CampaignRegistrationPhoneNumberField().setValue("+1 555 0100").setName("phone"),
                new CampaignRegistrationCheckboxField().setValue(Arrays.asList("news", "offers")).setName("topics"),
                new CampaignRegistrationDateField().setFormat(DateFormat.DAY_MONTH_YEAR)
                        .setValue(new Date(86_400_000L * 365)).setName("birthday"));
        registrationsApi().create(TestServer.CAMPAIGN_ID, new CampaignRegistrationAttributes().setUserId(userId).setFields(fields));

        // The server is shared across test classes, so the registration made here is taken as the
        // last one stored for the campaign.
        List<JSONObject> registrations = sServer.getRegistrations(TestServer.CAMPAIGN_ID);
        JSONObject registration = registrations.get(registrations.size() - 1);
        assertEquals(userId, registration.getInt("user_id"));
        JSONObject sent = registration.getJSONObject("fields");
        assertEquals("Frances", sent.getString("first_name"));
        assertEquals("Line one\nline two", sent.getString("about"));
        assertEquals("blue", sent.getString("colour"));
        assertEquals("+1 555 0100", sent.getString("phone"));
        // The checkbox values arrive as a JSON array in the order given, so index 1 is "offers".
        assertEquals("offers", sent.getJSONArray("topics").getString(1));
        // The date is 86,400,000 ms a day times 365 days, 31,536,000,000 ms after the epoch, which
        // is 1 January 1971 and comes out as "01/01/1971" in DAY_MONTH_YEAR form.
        assertEquals("01/01/1971", sent.getString("birthday"));
    }

    /**
     * Only CAMPAIGN_ID is set up in the stub, so 999 has no campaign to register for.
     */
    @Test(expected = NotFoundException.class)
    public void unknownCampaignIsNotFound() throws Exception {
        registrationsApi().create(999, new CampaignRegistrationAttributes().setConnectionId("none"));
    }
}
