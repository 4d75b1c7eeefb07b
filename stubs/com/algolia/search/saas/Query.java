// Stands in for the Algolia Android client's Query (com.algolia.search.saas), which is not served:
// the text a search looks for.
package com.algolia.search.saas;

public class Query {

    private final String query;

    public Query(String query) {
        this.query = query;
    }

    String getQuery() {
        return query;
    }
}
