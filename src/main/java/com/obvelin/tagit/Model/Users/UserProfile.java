package com.obvelin.tagit.Model.Users;

/**
 * Answer of the user-by-id route. Nothing in the app reads its content.
 */
public class UserProfile {
}
