/*
 * Sets up TLS through the Android platform socket API and reports itself usable only on Android at
 * SDK level 29 or higher. configureTls writes the ALPN protocol list into the socket's
 * SSLParameters, and getSelectedProtocol reads back the protocol the handshake negotiated.
 */
package unnamed;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class Android10SocketAdapter implements TlsSocketAdapter {

	@Override
	public boolean isSupported() {
		PlatformInfo platform = PlatformInfo.INSTANCE;
		return Platforms.isAndroid() && Build.VERSION.SDK_INT >= 29;
	}

	@Override
	public String getSelectedProtocol(SSLSocket s) {
		String protocol = s.getApplicationProtocol();
		// A null protocol and an empty protocol both come back as null, so callers only need to
		// test for null.
		return !(protocol == null ? true : protocol.equals("")) ? protocol : null;
	}

	@Override
	public boolean isSupportedSocket(SSLSocket s) {
		return SSLSockets.isSupportedSocket(s);
	}

	@Override
	public void configureTls(SSLSocket s, String str, List list) throws IOException {
		try {
			SocketSupport.prepareSocket(s);

			SSLParameters sslParams = s.getSSLParameters();
			PlatformInfo platform = PlatformInfo.INSTANCE;
			sslParams.setApplicationProtocols(((String[]) Platforms.alpnProtocolNames(list).toArray(new String[0])));
			s.setSSLParameters(sslParams);
		} catch (IllegalArgumentException e) {
			// Wrapping the IllegalArgumentException means callers of configureTls see a single
			// failure type, IOException.
			throw new IOException("Android internal error", e);
		}
	}
}
