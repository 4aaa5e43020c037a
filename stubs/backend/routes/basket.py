"""Stand-in of the shopping basket service: one basket per session (sessions.py), its items priced
from the catalogue (normal price, less the best of the offer, promotion and, for a logged customer,
club price, as a price adjustment), the stock of the inventory checked on each change, and the
checkout refresh. A caller without a session gets 401."""
import itertools

import catalog
from server import route, on_reset, error
from sessions import session_of

BASKETS = {}  # session id -> {"basketId", "items": [{"itemId", "productId", "quantity"}]}
MAX_UNITS = 15
_ids = itertools.count(1)
OFFERS = (("discountPrice", "Precio oferta"), ("promotionPrice", "Promoción"), ("clubPrice", "Precio Club"))


@on_reset
def reset():
    BASKETS.clear()


def basket_of(req, basket_id=None):
    """The caller's basket, or an error reply (401 without a session, 404 for another basket id)."""
    session = session_of(req)
    if not session:
        return error(401, "sesión no válida")
    basket = BASKETS.setdefault(session["id"], {"basketId": "b-%d" % next(_ids), "items": []})
    if basket_id not in (None, "current", basket["basketId"]):
        return error(404, "carro no encontrado")
    return basket


def item_json(req, item, registered):
    p = catalog.product(item["productId"])
    prices, qty = p["prices"], item["quantity"]
    offers = [(prices[k], text) for k, text in OFFERS if prices[k] and (k != "clubPrice" or registered)]
    best, text = min(offers) if offers else (prices["normalPrice"], None)
    adjustments = [{"promotionId": text, "itemText": text, "price": (best - prices["normalPrice"]) * qty}] if text else []
    return {
        "itemId": item["itemId"], "productId": p["id"], "productName": p["name"], "brand": p["brand"],
        "basePrice": prices["normalPrice"], "price": prices["normalPrice"] * qty, "quantity": qty,
        "prices": prices, "priceAdjustments": adjustments, "adjustedTax": round(best * qty * 19 / 119),
        "images": [{"imageUrl": u} for u in catalog.image_urls(req, p)], "isBioequivalent": p["isBioequivalent"],
        "extnIsPreSalesEnabled": p["isPreorder"], "pum": p["pum"], "storePickup": p["storePickup"],
        "homeDelivery": p["homeDelivery"], "hasSmartOrderRefill": False,
    }


def basket_json(req, basket):
    session = session_of(req)
    items = [item_json(req, i, bool(session["customer"])) for i in basket["items"]]
    subtotal = sum(i["price"] for i in items)
    saved = sum(a["price"] for i in items for a in i["priceAdjustments"])
    return {"basketId": basket["basketId"], "productItems": items, "productSubTotal": subtotal,
            "orderTotal": subtotal + saved}


def set_quantity(req, basket, product_id, quantity):
    """Puts quantity units of the product in the basket (0 takes it out), within the stock."""
    p = catalog.product(product_id)
    if not p:
        return error(404, "producto no encontrado")
    if quantity > MAX_UNITS or (quantity > catalog.stock(p, req.arg("inventoryId")) and not p["isPreorder"]):
        return error(409, "stock insuficiente")
    item = next((i for i in basket["items"] if i["productId"] == product_id), None)
    if quantity <= 0:
        basket["items"] = [i for i in basket["items"] if i is not item]
    elif item:
        item["quantity"] = quantity
    else:
        basket["items"].append({"itemId": "i-%d" % next(_ids), "productId": product_id, "quantity": quantity})
    return basket_json(req, basket)


@route("GET", r"/shopping-basket-service/baskets/current")
def get_basket(req):
    basket = basket_of(req)
    return basket_json(req, basket) if isinstance(basket, dict) else basket


@route("POST", r"/shopping-basket-service/baskets/current/items")
def add_item(req):
    basket, body = basket_of(req), req.json or {}
    if not isinstance(basket, dict):
        return basket
    held = sum(i["quantity"] for i in basket["items"] if i["productId"] == body.get("productId"))
    return set_quantity(req, basket, body.get("productId"), held + int(body.get("quantity", 1)))


@route("PUT", r"/shopping-basket-service/baskets/([\w-]+)/items/([\w-]+)")
def update_item(req):
    basket_id, item_id = req.groups
    basket = basket_of(req, basket_id)
    if not isinstance(basket, dict):
        return basket
    item = next((i for i in basket["items"] if i["itemId"] == item_id), None)
    if not item:
        return error(404, "ítem no encontrado")
    return set_quantity(req, basket, item["productId"], int((req.json or {}).get("quantity", 0)))


@route("DELETE", r"/shopping-basket-service/baskets/items")
def delete_item(req):
    body = req.json or {}
    basket = basket_of(req, body.get("basketId"))
    if not isinstance(basket, dict):
        return basket
    basket["items"] = [i for i in basket["items"] if i["itemId"] != body.get("id")]
    return basket_json(req, basket)


@route("DELETE", r"/shopping-basket-service/baskets/products")
def delete_products(req):
    body = req.json or {}
    basket = basket_of(req, body.get("basketId"))
    if not isinstance(basket, dict):
        return basket
    basket["items"] = [i for i in basket["items"] if i["productId"] not in body.get("productsIds", [])]
    return basket_json(req, basket)


@route("POST", r"/shopping-basket-service/baskets/([\w-]+)/checkout")
def checkout(req):
    """Readies the basket for payment: a logged customer, items, all of them in stock in the inventory."""
    basket = basket_of(req, req.groups[0])
    if not isinstance(basket, dict):
        return basket
    if not session_of(req)["customer"]:
        return error(403, "inicia sesión para pagar")
    if not basket["items"]:
        return error(409, "el carro está vacío")
    inventory = req.arg("inventoryId")
    for i in basket["items"]:
        p = catalog.product(i["productId"])
        if i["quantity"] > catalog.stock(p, inventory) and not p["isPreorder"]:
            return error(409, "sin stock: %s" % p["name"])
    basket["checkoutInventoryId"] = inventory
    return basket_json(req, basket)
