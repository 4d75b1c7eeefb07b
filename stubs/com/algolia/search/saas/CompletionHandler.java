// Stands in for the Algolia Android client's CompletionHandler (com.algolia.search.saas), which is
// not served: the callback of Index.searchAsync.
package com.algolia.search.saas;

import org.json.JSONObject;

public interface CompletionHandler {

    /**
     * Either content (a JSON object with a "hits" array) or error is set, never both.
     */
    void requestCompleted(JSONObject content, AlgoliaException error);
}
