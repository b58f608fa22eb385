/*
 * Checks NetworkState's value equality. States with the same four flags are equal and hash alike,
 * any single flipped flag makes them unequal, and a state is never equal to null or to another
 * type.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class NetworkStateTest {
    @Test
    public void statesAreEqualExactlyWhenAllFlagsMatch() {
        NetworkState state = new NetworkState(true, false, true, false);
        assertEquals(new NetworkState(true, false, true, false), state);
        assertEquals(new NetworkState(true, false, true, false).hashCode(), state.hashCode());
        // Each of these four checks flips exactly one flag in turn.
        assertNotEquals(new NetworkState(false, false, true, false), state);
        assertNotEquals(new NetworkState(true, true, true, false), state);
        assertNotEquals(new NetworkState(true, false, false, false), state);
        assertNotEquals(new NetworkState(true, false, true, true), state);
        assertNotEquals(state, null);
        assertNotEquals(state, "state");
    }
}
