// Stands in for the Algolia Android client's Index (com.algolia.search.saas), which is not served.
// The records are not kept in a search service: each search reads the Firebase database stand-in's
// node for the index ("prod_Challenges" -> "challenges", "prod_users" -> "users") once, keeps the
// records whose text fields contain the query text (case-insensitive; an empty query keeps all),
// and answers {"hits": [...]} in key order with the fields the app reads from a hit:
//   challenges: objectID and id (the key), name, pathImg, participantCount (entries under
//               "participants"); searched in name and caption;
//   users:      objectID (the key), fullName, userProfileImagePath, country, city; searched in
//               fullName.
// The handler is called from the database's single-value callback, on its thread.
package com.algolia.search.saas;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.Map;

public class Index {

    private static final String CHALLENGES = "challenges";
    private static final String USERS = "users";

    private final String indexName;

    Index(String indexName) {
        this.indexName = indexName;
    }

    public void searchAsync(final Query query, final CompletionHandler completionHandler) {
        final String node;
        final String[] searchable;
        if (indexName.equals("prod_Challenges")) {
            node = CHALLENGES;
            searchable = new String[]{"name", "caption"};
        } else if (indexName.equals("prod_users")) {
            node = USERS;
            searchable = new String[]{"fullName"};
        } else {
            completionHandler.requestCompleted(null, new AlgoliaException("Index " + indexName + " does not exist"));
            return;
        }
        final String text = query.getQuery().toLowerCase(Locale.ROOT);

        FirebaseDatabase.getInstance().getReference(node).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                JSONObject content = new JSONObject();
                try {
                    JSONArray hits = new JSONArray();
                    for (DataSnapshot record : dataSnapshot.getChildren()) {
                        Object value = record.getValue();
                        if (!(value instanceof Map)) {
                            continue;
                        }
                        Map<?, ?> fields = (Map<?, ?>) value;
                        if (!matches(fields, searchable, text)) {
                            continue;
                        }
                        hits.put(node.equals(CHALLENGES) ? challengeHit(record.getKey(), fields) : userHit(record.getKey(), fields));
                    }
                    content.put("hits", hits);
                } catch (JSONException e) {
                    completionHandler.requestCompleted(null, new AlgoliaException(e.getMessage()));
                    return;
                }
                completionHandler.requestCompleted(content, null);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                completionHandler.requestCompleted(null, new AlgoliaException(databaseError.getMessage()));
            }
        });
    }

    private static boolean matches(Map<?, ?> fields, String[] searchable, String text) {
        if (text.isEmpty()) {
            return true;
        }
        for (String field : searchable) {
            Object value = fields.get(field);
            if (value instanceof String && ((String) value).toLowerCase(Locale.ROOT).contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject challengeHit(String key, Map<?, ?> fields) throws JSONException {
        Object participants = fields.get("participants");
        JSONObject hit = new JSONObject();
        hit.put("objectID", key);
        hit.put("id", key);
        hit.put("name", fields.get("name"));
        hit.put("pathImg", fields.get("pathImg"));
        hit.put("participantCount", participants instanceof Map ? ((Map<?, ?>) participants).size() : 0);
        return hit;
    }

    private static JSONObject userHit(String key, Map<?, ?> fields) throws JSONException {
        JSONObject hit = new JSONObject();
        hit.put("objectID", key);
        hit.put("fullName", fields.get("fullName"));
        hit.put("userProfileImagePath", fields.get("userProfileImagePath"));
        hit.put("country", fields.get("country"));
        hit.put("city", fields.get("city"));
        return hit;
    }
}
