/*
 * Builds the JSON for a campaign registration. user_id and connection_id are written only when the
 * model marks them as set. The fields list becomes a name-to-value object, and the result can be
 * wrapped under "campaign_registration".
 */
package com.torberia.socialidapi.builders.marketing;

import com.torberia.socialidapi.builders.BaseJsonBuilder;
import com.torberia.socialidapi.models.marketing.CampaignRegistrationAttributes;
import com.torberia.socialidapi.models.marketing.CampaignRegistrationField;

import java.util.List;

import org.json.JSONObject;

public class CampaignRegistrationAttributesBuilder extends BaseJsonBuilder<CampaignRegistrationAttributes> {

    @Override
    public JSONObject buildJson(CampaignRegistrationAttributes campaignRegistrationAttributes, boolean includeRoot) {
        JSONObject jsonObject = new JSONObject();

        // Testing isUserIdSet, rather than the value, lets an unset id leave out the key
        // completely.
        if (campaignRegistrationAttributes.isUserIdSet()) {
            jsonObject.put("user_id", campaignRegistrationAttributes.getUserId());
        }

        if (campaignRegistrationAttributes.isConnectionIdSet()) {
            jsonObject.put("connection_id", campaignRegistrationAttributes.getConnectionId());
        }

        List<CampaignRegistrationField> campaignRegistrationFields = campaignRegistrationAttributes.getFields();
        JSONObject fields = new JSONObject();

        // "fields" is always written, as {} when the list is null or empty.
        if (campaignRegistrationFields != null && !campaignRegistrationFields.isEmpty()) {
            for (CampaignRegistrationField campaignRegistrationField : campaignRegistrationFields) {
                // If two fields share a name, the later put overwrites the earlier one.
                fields.put(campaignRegistrationField.getName(), campaignRegistrationField.getValue());
            }
        }

        jsonObject.put("fields", fields);

        return wrapRoot(jsonObject, "campaign_registration", includeRoot);
    }

}
