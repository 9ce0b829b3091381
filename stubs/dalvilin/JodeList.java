/*
 * Stand-in for the dalvilin XML library, which no registry serves: a list of elements.
 */
package dalvilin;

import java.util.ArrayList;

public class JodeList extends ArrayList<Jode> {
}
