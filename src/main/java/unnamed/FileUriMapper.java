/*
 * A Function1 that turns its input into a Uri. Mode 0 takes a File and gets a FileProvider Uri
 * under the authority package name + ".fileprovider". Any other mode resolves a String through
 * ComposeUtils.resolveUri. Input of the wrong type throws ClassCastException.
 */
package unnamed;

import androidx.core.content.FileProvider;

import java.io.File;
import kotlin.jvm.functions.Function1;

public final class FileUriMapper implements Function1
{
	public final int mode;
	public final HostContext context;

	public FileUriMapper(HostContext context, int mode)
	{
		this.mode = mode;
		this.context = context;
	}

	@Override
	public final Object invoke(Object input)
	{
		int mode = this.mode;
		HostContext context = this.context;
		switch (mode)
		{
			case 0:
				File file = (File) input;
				String authority = context.getPackageName() + ".fileprovider";
				return FileProvider.getUriForFile(context, authority, file);
			default:
				String uri = (String) input;
				return ComposeUtils.resolveUri(context, uri);
		}
	}
}
