/*
 * Pairs a module class with a size limit that is always 16.
 */
package app.core;

public final class ModuleEntry {
   final Class<? extends Module> moduleClass;
   final int maxSize;

   public ModuleEntry(Class<? extends Module> module) {
      this.moduleClass = module;
      this.maxSize = 16;
   }
}
