// Stand-in for Smaato SDK ParseError (ad SDK, not served): a named parse failure.
package com.smaato.sdk.video.vast.parser;

public final class ParseError {
    private ParseError(String name, Exception exception) {
    }

    public static ParseError buildFrom(String name, Exception exception) {
        return new ParseError(name, exception);
    }
}
