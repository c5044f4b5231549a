/*
 * A ConnectionListener whose body is empty, adding no behaviour of its own.
 */
package com.valtetor.peipei.protocol;

import com.valtetor.peipei.protocol.callback.connection.ConnectionListener;

final class NoOpConnectionListener implements ConnectionListener {}
