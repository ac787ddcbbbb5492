/*
 * Builds the JSON payload of a push notification to publish. The five text fields are always put.
 * The badge, vibrate, vibrate-duration, auto-cancel and big-style fields are written only when
 * their set flag is true, so an unset option is left out of the object rather than sent as a
 * default. The result goes to wrapRoot under the "data" key.
 */
package com.torberia.socialidapi.serializers.json.marketing.push_notifications;

import com.torberia.socialidapi.models.marketing.push_notifications.PublishAttributes;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import org.json.JSONObject;

public class PublishAttributesJsonSerializer extends BaseJsonSerializer<PublishAttributes> {

    @Override
    public JSONObject buildJson(PublishAttributes publishAttributes, boolean includeRoot) {
        JSONObject jObj = new JSONObject()
                .put("message", publishAttributes.getMessage())
                .put("sound", publishAttributes.getSound())
                .put("title", publishAttributes.getTitle())
                .put("small_icon", publishAttributes.getSmallIcon())
                .put("activity_class", publishAttributes.getActivityClass());

        // Once its flag is set, a false or zero value is still sent, for example a badge of 0.
        if (publishAttributes.isBadgeSet()) {
            jObj.put("badge", publishAttributes.getBadge());
        }

        if (publishAttributes.isVibrateSet()) {
            jObj.put("vibrate", publishAttributes.isVibrate());
        }

        if (publishAttributes.isVibrateDurationSet()) {
            jObj.put("vibrate_duration", publishAttributes.getVibrateDuration());
        }

        if (publishAttributes.isAutoCancelSet()) {
            jObj.put("auto_cancel", publishAttributes.isAutoCancel());
        }

        if (publishAttributes.isBigStyleSet()) {
            jObj.put("big_style", publishAttributes.isBigStyle());
        }

        return wrapRoot(jObj, "data", includeRoot);
    }
}
