// Stands in for the Algolia Android client's Client (com.algolia.search.saas), which is not
// served. There is no search service here: the indices it hands out search the Firebase database
// stand-in (see Index), so the application id and API key are not used.
package com.algolia.search.saas;

public class Client {

    public Client(String applicationID, String apiKey) {
    }

    /**
     * "prod_Challenges" searches the database node "challenges", "prod_users" the node "users".
     */
    public Index getIndex(String indexName) {
        return new Index(indexName);
    }
}
