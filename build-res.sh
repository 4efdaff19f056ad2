#!/bin/sh
# Dépaquète chaque AAR de target/aar (classes sur le class path, ressources pour aapt),
# puis aapt fabrique R.java (target/r) et le paquet de ressources que lit Robolectric (target/res.apk).
set -e
target="$1"
mkdir -p "$target/classes" "$target/r"
res=""
packages=""
for aar in "$target"/aar/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar" classes.jar AndroidManifest.xml res 2>/dev/null || true)
    mkdir -p "$dir/classes"
    [ -f "$dir/classes.jar" ] && (cd "$dir/classes" && jar xf ../classes.jar && rm -rf META-INF)
    cp -r "$dir/classes/." "$target/classes/"
    [ -d "$dir/res" ] && res="$res -S $dir/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    path=$(echo "$pkg" | tr . /)
    # Seuls les paquets dont les classes lisent leur propre R en ont besoin
    if [ -n "$pkg" ] && grep -rqa "$path/R\\$" "$dir/classes"; then
        packages="$packages${packages:+:}$pkg"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
    -J "$target/r" -F "$target/res.apk"
