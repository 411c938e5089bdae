package com.weltato.data;

import java.util.ArrayList;

/**
 * 列表数据: the list a parser hands to the list screens, which add it to their rows.
 */
public class Group<T> extends ArrayList<T> {
}
