/*
 * Gives Mod Menu a factory for the settings screen; the constructor reference receives Mod Menu's
 * current screen as parent, so closing returns there.
 */
package com.dorraria.scc.compat;

import com.dorraria.scc.gui.SccConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {
    
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return SccConfigScreen::new;
    }
}
