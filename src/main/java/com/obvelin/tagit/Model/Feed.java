package com.obvelin.tagit.Model;

/**
 * Home feed holder. HomePresenter keeps a field of this type but never reads it.
 */
public class Feed {
}
