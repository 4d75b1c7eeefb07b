package com.obvelin.tagit.Model;

/**
 * Answer of the user feed actions route. Nothing in the app reads its content.
 */
public class ActionResponse {
}
