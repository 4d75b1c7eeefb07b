package com.obvelin.tagit.Model.Challenges;

/**
 * Answer of the user challenges route. Nothing in the app reads its content.
 */
public class UserChallenges {
}
