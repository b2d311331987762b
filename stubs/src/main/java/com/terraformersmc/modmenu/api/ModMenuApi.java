// Stand-in for Mod Menu's ModMenuApi, which cannot be had here.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
