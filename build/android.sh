#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. Called by pom.xml in generate-sources with the
# build folder: unpacks the AARs (classes onto the class path, res/ for aapt), relocates the
# Kotlin synthetic-import plugin, runs Debian's aapt to write R and the resource apk, and tells
# Robolectric where they are.
set -euo pipefail
B=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$B/classes" "$B/test-classes/com/android/tools" "$B/aar" "$B/aar-res" "$B/generated-sources/r"

# SmartRefreshLayout 2.1.0 is built on the old support library: point it at AndroidX, as jetifier does.
cat > "$B/plugins/jetify.txt" <<R
rule android.support.annotation.** androidx.annotation.@1
rule android.support.v4.content.** androidx.core.content.@1
rule android.support.v4.view.ViewPager* androidx.viewpager.widget.ViewPager@1
rule android.support.v4.view.** androidx.core.view.@1
rule android.support.v4.widget.NestedScrollView* androidx.core.widget.NestedScrollView@1
rule android.support.v4.app.** androidx.fragment.app.@1
rule android.support.design.widget.AppBarLayout* com.google.android.material.appbar.AppBarLayout@1
rule android.support.design.widget.CoordinatorLayout* androidx.coordinatorlayout.widget.CoordinatorLayout@1
rule android.support.v7.widget.RecyclerView* androidx.recyclerview.widget.RecyclerView@1
R
jarjar() { java -cp "$(ls "$B"/plugins/jarjar-*.jar "$B"/plugins/asm*.jar | tr '\n' ':')" org.pantsbuild.jarjar.Main process "$@"; }

for set in main test; do
  dest=$B/classes; [ $set = test ] && dest=$B/test-classes
  for aar in "$B"/aars/$set/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar); x=$B/aar/$name
    [ -d "$x" ] && continue
    mkdir -p "$x"; unzip -qo "$aar" -d "$x"
    case $name in io.github.scwang90.*) jarjar "$B/plugins/jetify.txt" "$x/classes.jar" "$x/jetified.jar"; mv "$x/jetified.jar" "$x/classes.jar";; esac
    [ -f "$x/classes.jar" ] && unzip -qn "$x/classes.jar" -d "$dest"
    for j in "$x"/libs/*.jar; do [ -f "$j" ] && unzip -qn "$j" -d "$dest"; done
    if [ $set = main ] && [ -d "$x/res" ] && [ -s "$x/R.txt" ]; then
      r=$B/aar-res/$name; mkdir -p "$r"
      for d in "$x"/res/*; do
        case $(basename "$d") in *-v3[0-9]*) continue;; esac
        cp -r "$d" "$r/"
      done
      # aapt 1 reads an older resource syntax than these libraries write.
      find "$r" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
        -e 's#"@id/#"@+id/#g'
    fi
  done
done

if [ ! -f "$B/plugins/android-extensions.jar" ]; then
  echo 'rule org.jetbrains.kotlin.com.intellij.** com.intellij.@1' > "$B/plugins/rules.txt"
  jarjar "$B/plugins/rules.txt" "$B/plugins/kotlin-android-extensions-"*.jar "$B/plugins/android-extensions.jar"
fi

res=(-S "$ROOT/src/main/res"); pkgs=(com.google.zxing.client.android)
for r in "$B"/aar-res/*; do
  [ -d "$r" ] || continue
  res+=(-S "$r")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/aar/$(basename "$r")/AndroidManifest.xml" | head -1)")
done
assets=(); [ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${res[@]}" "${assets[@]}" -J "$B/generated-sources/r" -F "$B/resources.ap_" --extra-packages "$extra"

cat > "$B/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=cn.lantarex.gcmc.app
P
