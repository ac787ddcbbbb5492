/*
 * Paragraph text field that inherits the single-line text field's plain string value unchanged.
 */
package com.torberia.socialidapi.models.marketing;

public class CampaignRegistrationParagraphTextField extends CampaignRegistrationSingleLineTextField {

}
