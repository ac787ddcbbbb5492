/*
 * Parses one page of people-search results: the paging counters plus a list of Person objects
 * built by PersonBuilder.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.database.PersonSearchResult;

import org.json.JSONArray;
import org.json.JSONObject;

public class PersonSearchResultBuilder extends BaseModelBuilder<PersonSearchResult> {

    @Override
    public PersonSearchResult buildModel(JSONObject json) {
        // optInt gives 0 for a missing counter. For example,
        // {"total":42,"offset":20,"count":2,"results":[{...},{...}]} yields total 42, offset 20
        // and count 2, and results are built from the two objects.
        PersonSearchResult result = new PersonSearchResult()
                .setTotal(json.optInt("total"))
                .setOffset(json.optInt("offset"))
                .setCount(json.optInt("count"));

        JSONArray jsonPersonArray = json.optJSONArray("results");
        // When results is missing or not an array, the results list stays unset rather than
        // becoming empty.
        if (jsonPersonArray != null) {
            result.setResults(new PersonBuilder().buildList(jsonPersonArray));
        }

        return result;
    }

}
