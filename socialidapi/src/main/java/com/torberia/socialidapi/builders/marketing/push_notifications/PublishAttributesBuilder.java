/*
 * Serializes PublishAttributes into the JSON payload for publishing a push notification, under the
 * root name data. The message, sound, title, small icon and activity class are put on every call.
 * The badge, vibrate, vibrate duration, auto cancel and big style options are added only when the
 * model reports them as set.
 */
package com.torberia.socialidapi.builders.marketing.push_notifications;

import com.torberia.socialidapi.builders.BaseJsonBuilder;
import com.torberia.socialidapi.models.marketing.push_notifications.PublishAttributes;

import org.json.JSONObject;

public class PublishAttributesBuilder extends BaseJsonBuilder<PublishAttributes> {
    @Override
    public JSONObject buildJson(PublishAttributes publishAttributes, boolean includeRoot) {
        JSONObject json = new JSONObject()
                .put("message", publishAttributes.getMessage())
                .put("sound", publishAttributes.getSound())
                .put("title", publishAttributes.getTitle())
                .put("small_icon", publishAttributes.getSmallIcon())
                .put("activity_class", publishAttributes.getActivityClass());

        // Each optional key is guarded by its own set flag, so a value the caller never assigned
        // is left out of the payload rather than sent with its default. The checks are
        // independent, so any combination of the five options can appear.
        if (publishAttributes.isBadgeSet()) {
            json.put("badge", publishAttributes.getBadge());
        }
        if (publishAttributes.isVibrateSet()) {
            json.put("vibrate", publishAttributes.isVibrate());
        }
        if (publishAttributes.isVibrateDurationSet()) {
            json.put("vibrate_duration", publishAttributes.getVibrateDuration());
        }
        if (publishAttributes.isAutoCancelSet()) {
            json.put("auto_cancel", publishAttributes.isAutoCancel());
        }
        if (publishAttributes.isBigStyleSet()) {
            json.put("big_style", publishAttributes.isBigStyle());
        }

        return wrapRoot(json, "data", includeRoot);
    }
}
