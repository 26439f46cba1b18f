/*
 * Task bound to one loader: when settings report disabled it starts the loader's task and returns;
 * when enabled, it executes that task only while nothing is loaded yet.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class ConfigLoader$3 extends BaseTask
{
    private ConfigLoader capturedLoader;

    @Override
    public final void run() {
        if (!capturedLoader.getState().getSettings().isEnabled()) {
            ConfigLoader.getTask(capturedLoader).start();
            return;
        }
        if (!capturedLoader.isLoaded()) {
            ConfigLoader.getTask(capturedLoader).execute();
        }
    }

    public ConfigLoader$3(ConfigLoader loader) {
        super();
        capturedLoader = loader;
    }
}
