package com.obvelin.tagit.Model.Discover;

/**
 * One user of the discover and filter routes. Nothing in the app reads its content.
 */
public class DiscoverUsers {
}
