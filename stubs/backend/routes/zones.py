"""Zones of the product service (stand-in): the regions and communes to choose from, and the store
whose inventory serves a sector (by region and commune, by zone "<region>:<commune>", or nearest to
coordinates). Data: data/stores.json; inventory ids are the store ids."""
import math
import urllib.parse

from server import error, load_data, route

DATA = load_data("stores.json")
STORES = {store["id"]: store for store in DATA["stores"]}
COMMUNES = {"%s:%s" % (r["id"], c["id"]): c["name"] for r in DATA["regions"] for c in r["communes"]}
NEAREST_LIMIT_KM = 10


def distance_km(lat1, lng1, lat2, lng2):
    """Great-circle distance (haversine) in kilometres."""
    p1, p2 = math.radians(lat1), math.radians(lat2)
    a = math.sin((p2 - p1) / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(math.radians(lng2 - lng1) / 2) ** 2
    return 6371.0 * 2 * math.asin(math.sqrt(a))


def zone_reply(zone, store=None):
    store = store or STORES.get(DATA["zones"].get(zone))
    if store is None:
        return error(404, "no coverage for zone %s" % zone)
    return {"zoneId": zone, "inventoryId": store["id"], "name": store["name"], "city": store["city"],
            "commune": COMMUNES.get(zone)}


@route("GET", r"/product-service/zones/regions")
def regions(req):
    return DATA["regions"]


@route("GET", r"/product-service/zones/coverage")
def coverage(req):
    return zone_reply("%s:%s" % (req.arg("region", ""), req.arg("commune", "")))


@route("GET", r"/product-service/zones/provider-store")
def provider_store(req):
    lat, lng = float(req.arg("latitude")), float(req.arg("longitude"))
    store = min(DATA["stores"], key=lambda s: distance_km(lat, lng, s["latitude"], s["longitude"]))
    if distance_km(lat, lng, store["latitude"], store["longitude"]) > NEAREST_LIMIT_KM:
        return error(404, "no store near %s,%s" % (lat, lng))
    return zone_reply("%s:%s" % (store["region"], store["commune"]), store)


@route("GET", r"/product-service/zones/([^/]+)")
def zone(req):
    return zone_reply(urllib.parse.unquote(req.groups[0]))
