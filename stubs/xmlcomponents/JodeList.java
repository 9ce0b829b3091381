/*
 * Stand-in for the xmlcomponents XML library, which no registry serves: a list of elements.
 */
package xmlcomponents;

import java.util.ArrayList;

public class JodeList extends ArrayList<Jode> {
}
