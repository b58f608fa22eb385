// Stand-in for the AndroidX class (c1.m_2) that owns the task d.g_2 runs for kind 1.
package c1;

public class m_2 {
}
