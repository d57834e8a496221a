#!/usr/bin/env bash
# Compile app res + every unpacked AAR's res with Debian's aapt (v1, API 29 framework-res).
# Usage: tools/aapt.sh <basedir> <builddir>.  Called by the pom (antrun) in generate-sources.
set -euo pipefail
B=$1; T=$2; AAR=$T/aar/main; GEN=$T/generated-sources/aapt; GRES=$T/generated-res
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$GEN" "$GRES" "$T/aapt-app-r"; mkdir -p "$GEN" "$GRES/values" "$T/aapt-app-r"
# 0. Extract every copied .aar into a directory beside it (once; jar is always there with the JDK).
find "$T/aar" -name '*.aar' | while read -r f; do [ -d "${f%.aar}" ] || echo "$f"; done |
  xargs -r -P4 -I{} sh -c 'f={}; mkdir -p "${f%.aar}" && cd "${f%.aar}" && jar xf "$f"'
# aapt2-only syntax that aapt v1 rejects: <id name=".."/> and a format on a framework attr inside a declare-styleable.
find "$T/aar/main" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
# 1. public.xml from the committed R.java files: their ids are kept as-is, for the resources that res/ defines
#    (aapt v1 refuses a public symbol that is not defined). ids are always declared (public_ids.xml below).
defined=$( { find "$B/src/main/res" -mindepth 2 -type f | sed -E 's|.*/res/([a-z]+)[^/]*/([^./]+)\..*|\1 \2|'
  grep -rhoE '<(string|color|dimen|style|attr|string-array|integer-array|array|bool|integer) name="[^"]+"' "$B/src/main/res" |
    sed -E 's/<(string|integer)-array /<array /; s/<([a-z]+) name="([^"]+)"/\1 \2/; s/\./_/g'; } | sort -u)
styles=$(grep -rhoE '<style name="[^"]+"' "$B/src/main/res" | sed 's/<style name="//;s/"$//' || true)
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for r in "$B/src/main/java/com/ralnevel/downloader/R.java" "$B/src/main/java/com/evbenor/ui/R.java"; do
    awk '/class [a-z_]+ *\{/ { match($0,/class [a-z_]+/); t=substr($0,RSTART+6,RLENGTH-6) }
         t!="styleable" && /static final int [A-Za-z0-9_]+ *= *(0x)?[0-9a-fA-F]+;/ {
           sub(/.*static final int /,""); sub(/;.*/,""); split($0,kv,/ *= */)
           v = (kv[2] ~ /^0x/) ? kv[2] : sprintf("0x%08x", kv[2]); print t, kv[1], tolower(v) }' "$r"
  done | sort -u | while read -r t n v; do
    [ "$t" = id ] || grep -qx "$t $n" <<<"$defined" || continue
    if [ "$t" = style ]; then for s in $styles; do [ "${s//./_}" = "$n" ] && n=$s; done; fi
    echo "    <public type=\"$t\" name=\"$n\" id=\"$v\"/>"; done
  echo '</resources>'; } > "$GRES/values/public.xml"
# ids that only appear as @+id/ in layouts count as "not defined" for aapt v1's public.xml check: declare them.
# aapt v1 also rejects forward references (@id/x before @+id/x, e.g. in material layouts): declare every @+id up front.
{ echo '<resources>'; { grep -o '<public type="id" name="[^"]*"' "$GRES/values/public.xml" | cut -d'"' -f4
    grep -rhoE '@\+id/[A-Za-z0-9_]+' "$B/src/main/res" "$AAR" --include=*.xml | cut -d/ -f2; } | sort -u |
  sed 's|.*|    <item type="id" name="&"/>|'; echo '</resources>'; } > "$GRES/values/public_ids.xml"
dups=$(grep -o 'type="[^"]*" name="[^"]*"' "$GRES/values/public.xml" | sort | uniq -d)
[ -z "$dups" ] || { echo "R.java files disagree on: $dups" >&2; exit 1; }
# 2. aapt over app res + every AAR res dir.
res=()
for d in $(find "$AAR" -name AndroidManifest.xml -printf '%h\n' | sort); do
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
aapt package -f --auto-add-overlay --min-sdk-version 21 --target-sdk-version 29 \
  -M "$B/src/main/AndroidManifest.xml" -I "$FW" -S "$B/src/main/res" -S "$GRES" "${res[@]}" \
  -F "$T/resources.ap_" --output-text-symbols "$T" -J "$T/aapt-app-r"   # $T/R.txt: every symbol + final id
# Per-library R.java holding only that library's symbols (its R.txt), ids from the app's table. No app R is
# generated: the committed com/ralnevel/downloader/R.java and com/evbenor/ui/R.java are the app's R classes.
for d in $(find "$AAR" -name R.txt -size +0 -printf '%h\n'); do
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2); [ -n "$p" ] || continue
  mkdir -p "$GEN/${p//.//}"
  awk -v pkg="$p" 'FNR==NR { k=$2" "$3; v=$0; if ($1=="int[]") sub(/^[^{]*/,"",v); else v=$4; g[k]=v; next }
    ($2" "$3) in g { c[$2]=c[$2] "    public static " ($1=="int[]" ? "final int[] " : "final int ") $3 " = " g[$2" "$3] ";\n" }
    END { print "package " pkg ";\npublic final class R {"; for (t in c) printf "  public static final class %s {\n%s  }\n", t, c[t]; print "}" }' \
    "$T/R.txt" "$d/R.txt" > "$GEN/${p//.//}/R.java"
done
# 3. Tell Robolectric where the binary resources and manifest are.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_custom_package=com.ralnevel.downloader
P
echo "aapt: $(find "$GEN" -name R.java | wc -l) library R classes, $(( ${#res[@]} / 2 )) AAR res dirs -> $T/resources.ap_"
