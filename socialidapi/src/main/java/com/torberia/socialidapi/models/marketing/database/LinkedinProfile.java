/*
 * Deprecated subtype that adds nothing, so it behaves exactly as PersonProfileProvider.
 */
package com.torberia.socialidapi.models.marketing.database;

@Deprecated
public class LinkedinProfile extends PersonProfileProvider {
}
