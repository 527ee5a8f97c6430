/*
 * Use case whose execute wraps a new ThemePickerBlock, given this task, in a BlockStream.
 * lastIndex starts at -1, outside the 0 to 4 range of colorIds.
 */
package app.media;

import builders.BlockStream;

import java.security.SecureRandom;

public final class ThemeTask extends usecases.UseCase {
    public int lastIndex = -1;
    public final Integer[] colorIds = {2131886529, 2131886530, 2131886531, 2131886532, 2131886533};
    public final SecureRandom random = new SecureRandom();

    public ThemeTask() {
        super(1);
    }

    @Override
    public final Object execute() {
        ThemePickerBlock block = new ThemePickerBlock(this, null);
        return new BlockStream(block);
    }
}
