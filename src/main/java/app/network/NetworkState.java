/*
 * Immutable value holding four network flags: connected, validated, metered and not roaming.
 * equals, hashCode and toString use exactly these four fields, so two states with the same flags
 * compare equal and hash alike.
 */
package app.network;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    /**
     * The same instance is equal at once, and a non-NetworkState, including null, never is;
     * otherwise all four flags must match.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NetworkState) {
                NetworkState state = (NetworkState) obj;
                if (this.isConnected != state.isConnected) {
                    return false;
                }
                if (this.isValidated != state.isValidated) {
                    return false;
                }
                if (this.isMetered != state.isMetered) {
                    return false;
                }
                if (this.isNotRoaming != state.isNotRoaming) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Each flag counts as 1 or 0 in a base-31 sum: all true gives ((1*31+1)*31+1)*31+1 =
        // 30784, and all false gives 0.
        int result = this.isConnected ? 1 : 0;
        result = result * 31 + (this.isValidated ? 1 : 0);
        result = result * 31 + (this.isMetered ? 1 : 0);
        return result * 31 + (this.isNotRoaming ? 1 : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NetworkState(isConnected=");
        sb.append(this.isConnected);
        sb.append(", isValidated=");
        sb.append(this.isValidated);
        sb.append(", isMetered=");
        sb.append(this.isMetered);
        sb.append(", isNotRoaming=");
        sb.append(this.isNotRoaming);
        sb.append(')');
        return sb.toString();
    }
}
