// Stand-in for the JLog library (not served by any registry here): the builder calls the app
// makes, and log calls written to Android's log under the builder's tag.
package com.jiongbull.jlog;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public void d(String msg) {
        Log.d(tag, msg);
    }

    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static class Builder {
        private final String tag;

        private Builder(String tag) {
            this.tag = tag;
        }

        public static Builder newBuilder(Context context, String tag) {
            return new Builder(tag);
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        /**
         * setWriteToFile is ignored here, as are the other builder settings: unlike JLog, which
         * can also write log files, this stub never writes a file and sends each call only to
         * Android's log.
         */
        public Builder setWriteToFile(boolean writeToFile) {
            return this;
        }

        public Builder setLogDir(String dir) {
            return this;
        }

        public Builder setLogPrefix(String prefix) {
            return this;
        }

        public Builder setLogSegment(int hours) {
            return this;
        }

        public Builder setLogLevelsForFile(List<String> levels) {
            return this;
        }

        public Builder setZoneOffset(long offsetMillis) {
            return this;
        }

        public Builder setTimeFormat(String format) {
            return this;
        }

        public Builder setPackagedLevel(int level) {
            return this;
        }

        public Builder setStorage(Object storage) {
            return this;
        }

        public Logger build() {
            return new Logger(tag);
        }
    }
}
