package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;

/**
 * Stand-in for an emoji2 internal (its obfuscated name is kept): the font loader. a is the
 * context, c the font provider helper, d the lock, h the callback; d() fetches the font, b()
 * cleans up.
 */
public abstract class y_2 {
    public Context a;
    public FontRequestEmojiCompatConfig.FontProviderHelper c;
    public final Object d = new Object();
    public EmojiCompat.MetadataRepoLoaderCallback h;

    public abstract FontsContractCompat.FontInfo d() throws Exception;

    public abstract void b();
}
