/*
 * An onOaidGetCallback implementation whose class body declares no members of its own.
 */
package app.oaid;

import com.gism.sdk.callback.onOaidGetCallback;

public final class OaidCallbackHolder implements onOaidGetCallback {
}
