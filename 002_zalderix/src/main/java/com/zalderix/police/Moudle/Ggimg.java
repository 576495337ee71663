package com.zalderix.police.Moudle;

/**
 * One home-page activity picture ("GGimg" in the menu answer). The home page only looks at how
 * many there are.
 */
public class Ggimg {
}
