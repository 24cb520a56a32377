#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars, links the app's and the libraries'
# resources with aapt (R.java for every package, and the resource apk that Robolectric reads),
# and writes the test config through which Robolectric finds them.
set -euo pipefail
package="$1"
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
framework="$target/framework/framework.jar"
unpacked="$target/aar"
gen="$target/generated-sources/r"
rm -rf "$unpacked" "$gen"
mkdir -p "$unpacked" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

res_args=(-S "$base/src/main/res")
extra=()
for scope in main test; do
    classes="$target/classes"
    [ "$scope" = test ] && classes="$target/test-classes"
    for aar in "$target/aars/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        dir="$unpacked/$(basename "$aar" .aar)"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$classes"
        done
        [ "$scope" = main ] || continue
        if [ -d "$dir/res" ]; then
            python3 "$base/build/rewrite_res.py" "$dir/res"
            res_args+=(-S "$dir/res")
        fi
        if [ -s "$dir/R.txt" ]; then
            extra+=("$(sed -nE 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
done

asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
    -I "$framework" -J "$gen" -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${extra[*]}")"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$package
EOF

# The stand-in server's hosts file and certificate (see stubs/standin/ContentServer): every host
# it answers for resolves to one loopback address, chosen from this folder's path so that builds
# in other folders use other addresses.
standin="$target/standin"
mkdir -p "$standin"
hosts=$(grep -v '^#' "$base/stubs/standin/hosts.txt" | grep . || true)
n=$(cksum <<<"$base" | cut -d' ' -f1)
ip="127.$(( (n >> 16) % 250 + 2 )).$(( (n >> 8) % 250 + 2 )).$(( n % 250 + 2 ))"
{
    echo "127.0.0.1 localhost $(hostname)"
    for h in $hosts; do echo "$ip $h"; done
} > "$standin/hosts"
san=$(printf 'dns:%s,' $hosts)
if [ ! -e "$standin/trust.p12" ] || [ "$standin/trust.p12" -ot "$base/stubs/standin/hosts.txt" ]; then
    rm -f "$standin"/*.p12 "$standin/server.crt"
    keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin \
        -ext "SAN=${san%,}" -keystore "$standin/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit 2>/dev/null
    keytool -exportcert -alias server -keystore "$standin/server.p12" -storepass changeit -rfc -file "$standin/server.crt" 2>/dev/null
    keytool -importcert -noprompt -alias server -file "$standin/server.crt" -keystore "$standin/trust.p12" \
        -storetype PKCS12 -storepass changeit 2>/dev/null
fi
