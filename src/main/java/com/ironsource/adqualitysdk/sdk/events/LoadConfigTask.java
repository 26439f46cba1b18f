package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;

import java.util.List;

final class LoadConfigTask extends SafeRunnable {
    public final AdCampaignManager manager;
    private Context context;
    private Runnable runnable;

    public LoadConfigTask(AdCampaignManager manager, Context context, Runnable runnable) {
        this.manager = manager;
        this.context = context;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // Obtener handlers de la configuración y asignarlos al manager
        AdCampaignManager.setHandlers(this.manager, Config.getInstance().getHandlers());

        // Obtener nombres de los checks registrados y delegar el fetch de campañas
        AdCampaignManager manager = this.manager;
        Context context = this.context;
        List<String> checkNames = CheckRegistry.getNames();
        Runnable onComplete = this.runnable;

        // Ejecutar el fetch de campañas
        AdCampaignManager.fetchCampaignsOf(manager, context, checkNames, onComplete);

        // Registrar listener de carga de configuración
        Config.getInstance().addListener(new LoadConfigCallback(this));
    }
}
