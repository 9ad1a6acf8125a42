// Stand-in for the maker's helper library: builds an Identifier from a namespace and a path.
package renmevia.libs.helper;

import net.minecraft.resources.Identifier;

public class ModResourceLocation {
    private final Identifier identifier;

    public ModResourceLocation(String namespace, String path) {
        this.identifier = new Identifier(namespace, path);
    }

    public Identifier get() {
        return identifier;
    }
}
