// Stands in for the Algolia Android client's AlgoliaException (com.algolia.search.saas), which is
// not served: the error a search hands to its CompletionHandler.
package com.algolia.search.saas;

public class AlgoliaException extends Exception {

    public AlgoliaException(String message) {
        super(message);
    }
}
