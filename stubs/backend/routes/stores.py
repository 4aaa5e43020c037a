"""Stores of the store service (stand-in): the stores within a range (km) of a location with their
hours, open state and stock of the asked products (stock per store from data/products.json, whose
inventory ids are the store ids), and each customer's favourite store, kept in memory."""
import datetime
import zoneinfo

from server import error, load_data, on_reset, route
from routes.zones import DATA, distance_km

FAVORITES = {}
LOCAL_TIME = zoneinfo.ZoneInfo("America/Santiago")


@on_reset
def reset():
    FAVORITES.clear()


def customer_no(req):
    from sessions import session_of
    session = session_of(req)
    customer = (session or {}).get("customer")
    return customer and customer.get("customer_no")


def today_hours(store, now):
    return store["sunday"] if now.weekday() == 6 else store["saturday"] if now.weekday() == 5 else store["mondayToFriday"]


def product_stock(product_ids, store_id):
    catalog = load_data("products.json")
    return [{"id": pid, "name": catalog[pid]["name"], "stock": catalog[pid]["stock"].get(store_id, 0)}
            for pid in product_ids if pid in catalog]


def store_reply(store, products, favorite):
    now = datetime.datetime.now(LOCAL_TIME)
    hours = today_hours(store, now)
    opening, closing = hours.split(" - ") if hours else (None, None)
    stock = product_stock(products, store["id"]) if products else None
    return {
        "id": store["id"], "address": store["address"], "city": store["city"],
        "commune": store["commune"], "region": store["region"],
        "coordinates": {"latitude": store["latitude"], "longitude": store["longitude"]},
        "open": store["alwaysOpen"] or bool(hours and opening <= now.strftime("%H:%M") < closing),
        "stock": sum(p["stock"] for p in stock) if stock is not None else None, "products": stock,
        "hasTurnsEnabled": store["hasTurnsEnabled"], "alwaysOpen": store["alwaysOpen"],
        "todayClosingTime": closing, "storeHours": hours,
        "mondayToFriday": store["mondayToFriday"], "saturday": store["saturday"], "sunday": store["sunday"],
        "isFavourite": store["id"] == favorite, "restrictions": store["restrictions"],
    }


@route("GET", r"/store-service/stores/range")
def stores_in_range(req):
    lat, lng, km = float(req.arg("latitude")), float(req.arg("longitude")), float(req.arg("range", "6"))
    favorite = FAVORITES.get(customer_no(req))
    return [store_reply(s, req.args("products[]"), favorite) for s in DATA["stores"]
            if distance_km(lat, lng, s["latitude"], s["longitude"]) <= km]


@route("POST", r"/store-service/stores/favorite")
def add_favorite(req):
    customer = customer_no(req)
    store_id = (req.json or {}).get("store_id")
    if not customer:
        return error(401, "login required")
    if not any(s["id"] == store_id for s in DATA["stores"]):
        return error(404, "no store %s" % store_id)
    FAVORITES[customer] = store_id
    return {"customer_no": customer, "store_id": store_id}
