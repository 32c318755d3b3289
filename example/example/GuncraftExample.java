// The example host (not part of the mod): loads the mod through the stand-in loader in stubs/, as Forge would,
// and prints the items of its creative tab by name.
package example;

import com.example.examplemod.init.ModCreativeTabs;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import standin.Loader;

public final class GuncraftExample {
    private GuncraftExample() {}

    public static void main(String[] args) {
        Loader.load();
        CreativeModeTab tab = ModCreativeTabs.GUNS_TAB.get();
        System.out.println(tab.getDisplayName().getString() + " (" + tab.getDisplayItems().size() + " items):");
        for (ItemStack stack : tab.getDisplayItems()) System.out.println("  " + stack.getHoverName().getString());
    }
}
